/*
 * Carries a public list of FileEntity items, which callers read and write directly as a field.
 */
package com.cyrofen.base.entity.pai;

import com.cyrofen.base.entity.photo.FileEntity;
import java.util.List;

public class PaiPublishPageData {
    public List<FileEntity> fileEntityList;
}
