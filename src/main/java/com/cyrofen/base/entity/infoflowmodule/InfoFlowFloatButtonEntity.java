/*
 * Exposes a public, untyped items list with no accessors, null until assigned.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowFloatButtonEntity {
    public List<Object> items;
}
