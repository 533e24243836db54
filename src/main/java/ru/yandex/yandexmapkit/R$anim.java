package ru.yandex.yandexmapkit;

/**
 * Animation resource IDs in the platform's 0xPPTTEEEE form: from_left_to_right_in = 2130968576 =
 * 0x7F040000, which is package 0x7F, type 0x04, entry 0.
 */
public final class R$anim
{
    public static final int from_left_to_right_in = 2130968576;
    public static final int from_left_to_right_out = 2130968577;
    public static final int from_right_to_left_in = 2130968578;
    public static final int from_right_to_left_out = 2130968579;
    public static final int toolbar_dismiss = 2130968580;
    public static final int toolbar_show = 2130968581;
}
