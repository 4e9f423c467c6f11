package com.pelmevex.app130937.entity.infoflowmodule.base;

/**
 * A module item of the info-flow JSON (type, line, data) whose data is parsed into the type the
 * module needs, e.g. {@code ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>}.
 */
public class ModuleItemBaseData<T> {
    private int type;
    private int line;
    private T data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
