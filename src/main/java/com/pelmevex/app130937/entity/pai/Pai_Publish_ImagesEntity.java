package com.pelmevex.app130937.entity.pai;

public class Pai_Publish_ImagesEntity {
}
