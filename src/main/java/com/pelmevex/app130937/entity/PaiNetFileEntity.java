/*
 * Serializable public-field holder for an int type, a list of file strings and a single video
 * string.
 */
package com.pelmevex.app130937.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {
    public int type;
    public List<String> files;
    public String video;
}
