package com.activeandroid;

/**
 * Stand-in for ActiveAndroid (never published to a served registry): a row of the app's local
 * store. A model class is one table named after the class; its fields are the columns.
 */
public abstract class Model {

    private Long mId;

    /** The row's id, or null until the model is first saved. */
    public final Long getId() {
        return mId;
    }

    /** Writes the fields into the model's row, adding the row the first time; returns its id. */
    public final Long save() {
        mId = TableStore.save(this, mId);
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }
}
