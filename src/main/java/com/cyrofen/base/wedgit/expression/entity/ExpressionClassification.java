package com.cyrofen.base.wedgit.expression.entity;

import java.util.ArrayList;
import java.util.List;

/** A group of expressions, shown as one page of the expression panel. */
public class ExpressionClassification {
    public String name;
    public List<EveryExpression> allExpression = new ArrayList<>();
}
