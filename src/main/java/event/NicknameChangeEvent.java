/*
 * Carries a nickname string, which is readable only through its getter.
 */
package event;

public class NicknameChangeEvent {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
