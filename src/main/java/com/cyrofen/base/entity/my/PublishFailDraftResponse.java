/*
 * Wraps a public list of PublishFailDraftEntity items that callers read and write directly, with
 * no accessors.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class PublishFailDraftResponse {
    public List<PublishFailDraftEntity> list;
}
