package com.pelmevex.app130937.classify.entity;

/** A category found by a classify search (SearchResultEntity's categories). */
public class SearchCategoriesEntity {
}
