package com.cyrofen.base.entity;

/** The cloud search content cards of a module (search/cloud-content). No caller reads a field yet. */
public class CloudConCardEntity {
}
