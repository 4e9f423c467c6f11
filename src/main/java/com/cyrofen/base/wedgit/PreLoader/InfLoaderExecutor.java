package com.cyrofen.base.wedgit.PreLoader;

/**
 * What a list hands to its RecyclerViewMoreLoader: whether a page is being loaded, whether there
 * are more, and how to load the next one. With preloading open, the next page is asked for when
 * the list comes within getPreLoadOffset() rows of its end; closed, when it stops at its end.
 */
public interface InfLoaderExecutor {

    int getPreLoadOffset();

    boolean openPreLoad();

    boolean isLoading();

    boolean hasMoreData();

    void getMoreData();
}
