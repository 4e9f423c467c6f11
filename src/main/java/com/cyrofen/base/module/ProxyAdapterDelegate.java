package com.cyrofen.base.module;

/**
 * What a module adapter asks of the list that holds it: redraw the list, take out a pai module by
 * its id, take out every module of a user (one who was blacklisted).
 */
public interface ProxyAdapterDelegate {

    void delegateNotifyDataSetChanged();

    void deletePai(int sideId);

    void deleteUserWithId(int userId);
}
