package unnamed;

/**
 * Lazy singleton without synchronization. It reports OTG storage only when otgStorage is set.
 */
public class OtgManager {
    private static OtgManager instance;
    private CacheKey otgStorage = null;

    public static OtgManager getInstance() {
        if (instance == null)
            instance = new OtgManager();
        return instance;
    }

    private OtgManager() {

    }

    public boolean hasOtgStorage() {
        return otgStorage != null;
    }

}
