/*
 * STAND-IN for the GDT (Tencent ads) SDK's provider, an ad service that is not rebuilt here. It
 * keeps the personalized-ad setting for the life of the process and shows no ad.
 */
package ad;

/** The ad SDK's provider, as the privacy screen reaches it for the personalized-ad switch. */
public class GdtProviderHolder {
    private static final Provider PROVIDER = new Provider();

    public static Provider getProvider() {
        return PROVIDER;
    }

    /** personalizedState 0: personalized ads on; 1: off. */
    public static class Provider {
        private int personalizedState = 1;

        public int getPersonalizedState() {
            return personalizedState;
        }

        public void setPersonalizedState(int personalizedState) {
            this.personalizedState = personalizedState;
        }
    }
}
