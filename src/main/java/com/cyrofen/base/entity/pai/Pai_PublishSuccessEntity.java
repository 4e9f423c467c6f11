package com.cyrofen.base.entity.pai;

public class Pai_PublishSuccessEntity {

    public static class DataEntity {
    }
}
