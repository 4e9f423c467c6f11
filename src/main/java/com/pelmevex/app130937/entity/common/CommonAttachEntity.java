package com.pelmevex.app130937.entity.common;

public class CommonAttachEntity {
}
