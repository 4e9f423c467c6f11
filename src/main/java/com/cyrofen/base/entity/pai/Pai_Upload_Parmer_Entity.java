package com.cyrofen.base.entity.pai;

public class Pai_Upload_Parmer_Entity {
}
