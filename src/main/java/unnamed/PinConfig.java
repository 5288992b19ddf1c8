package unnamed;

import android.content.Context;

/**
 * What a PinFragment shows and does: its title, how many digits a PIN has, and whether it creates
 * a PIN (MODE_CREATE) or checks the existing one (MODE_CHECK).
 */
public class PinConfig {
    public static final int MODE_CREATE = 0;
    public static final int MODE_CHECK = 1;

    private final String title;
    private final int length;
    private final int mode;

    private PinConfig(Builder builder) {
        title = builder.title;
        length = builder.length;
        mode = builder.mode;
    }

    public String getTitle() {
        return title;
    }

    public int getLength() {
        return length;
    }

    public int getMode() {
        return mode;
    }

    public static class Builder {
        private String title = "";
        private int length = 4;
        private int mode = MODE_CREATE;

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLength(int length) {
            this.length = length;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public PinConfig build() {
            return new PinConfig(this);
        }
    }
}
