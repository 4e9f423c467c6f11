package com.cyrofen.skinlibrary.bean.config;

/** An entrance item of the configuration. */
public class Entrance {
}
