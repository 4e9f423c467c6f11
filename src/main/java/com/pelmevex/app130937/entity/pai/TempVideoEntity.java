package com.pelmevex.app130937.entity.pai;

public class TempVideoEntity {
}
