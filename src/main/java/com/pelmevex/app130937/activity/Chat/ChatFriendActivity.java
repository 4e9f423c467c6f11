package com.pelmevex.app130937.activity.Chat;

/**
 * The contacts screen under the name the app's screen map (QfRouterClass) gives it: the user's
 * contacts, searched by name; a tap opens the chat.
 */
public class ChatFriendActivity extends ChatContactsActivity {
}
