package com.cyrofen.base.entity.event;

public class LoginEvent {
}
