package jp.ne.obbelor.anchan828.social_connector;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int filepaths = 2131820545;

        private xml() {
        }
    }
}
