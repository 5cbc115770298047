package com.evnorix.guochuang.health;

import com.evnorix.guochuang.AppTestBase;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** What the health area's tests share: a tall screen, so that every row of the short seeded lists is laid out. */
@Config(qualifiers = "h2000dp")
abstract class HealthTests extends AppTestBase {

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
