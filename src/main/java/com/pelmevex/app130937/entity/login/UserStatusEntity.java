package com.pelmevex.app130937.entity.login;

import com.pelmevex.app130937.entity.BaseResultEntity;

/** The server's answer to a change of the user's status. */
public class UserStatusEntity extends BaseResultEntity {
}
