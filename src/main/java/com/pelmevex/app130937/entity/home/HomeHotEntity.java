package com.pelmevex.app130937.entity.home;

/** The 48-hour hot list (home/hot-list): rows of title and direct link, as the activities list holds them. */
public class HomeHotEntity extends HomeActivitysEntity {
}
