package com.pelmevex.app130937.entity.forum;

public class RankInfoEntity {
}
