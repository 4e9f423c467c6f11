package com.pelmevex.app130937.classify.entity;

/** One slot of a classify info in a list (VarInListEntity: title, content, price, ...). */
public class ValueEntity {
}
