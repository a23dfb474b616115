// Replacement for the Pushwoosh 4 SDK, whose API no registry serves: the rich page listener's type.
package com.pushwoosh;

public class PushManager {

    public interface RichPageListener {
        void onRichPageClosed();

        void onRichPageAction(String params);
    }
}
