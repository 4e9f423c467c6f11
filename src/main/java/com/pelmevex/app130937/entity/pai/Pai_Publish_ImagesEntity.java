package com.pelmevex.app130937.entity.pai;

import java.io.Serializable;

/** A picture of a pai being published: the name it was uploaded under, or its address on the web. */
public class Pai_Publish_ImagesEntity implements Serializable {
    public String url;
}
