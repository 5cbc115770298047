package com.evnorix.guochuang.utils;

/**
 * Doctor and nurse levels. The backend names a level by its id (as the list filters send it); the
 * numbers order the levels as the price switches read them (1 is the lowest level's price).
 */
public class JiBieUtils {

    private static final String[] YISHENG_IDS = {"primary", "intermediate", "deputySenior", "positiveAdvanced"};
    private static final String[] YISHENG_NAMES = {"住院医师", "主治医师", "副主任医师", "主任医师"};
    private static final String[] HUSHI_IDS = {"graduation", "primary", "intermediate", "deputySenior", "positiveAdvanced"};
    private static final String[] HUSHI_NAMES = {"护士", "护师", "主管护师", "副主任护师", "主任护师"};

    /** 1 primary, 2 intermediate, 3 deputySenior, 4 positiveAdvanced; 0 for anything else. */
    public static int getYiShengJiBie(String id) {
        return indexOf(YISHENG_IDS, id) + 1;
    }

    /**
     * 1 graduation, 2 primary, 3 intermediate, 4 deputySenior, 5 positiveAdvanced; 0 for anything
     * else. The level's title is taken too: the nurse's workbench stores the title ("nlevel").
     */
    public static int getHuShiJiBie(String id) {
        return Math.max(indexOf(HUSHI_IDS, id), indexOf(HUSHI_NAMES, id)) + 1;
    }

    /** The doctor level's title, "" for an unknown id. */
    public static String getYiShengJiBieById(String id) {
        int i = indexOf(YISHENG_IDS, id);
        return i < 0 ? "" : YISHENG_NAMES[i];
    }

    /** The nurse level's title, "" for an unknown id. */
    public static String getHuShiJiBieById(String id) {
        int i = indexOf(HUSHI_IDS, id);
        return i < 0 ? "" : HUSHI_NAMES[i];
    }

    private static int indexOf(String[] ids, String id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
