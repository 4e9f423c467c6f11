package com.cyrofen.base.entity.pai;

import java.util.ArrayList;
import java.util.List;

/** A pai to publish (side/create): its text and the names its pictures were uploaded under. */
public class Pai_Upload_Parmer_Entity {
    public String content;
    public List<String> attach = new ArrayList<>();
}
