package ru.drasanor.mobilebanking.android.ui;

/**
 * Варианты определения координат.
 * 
 */
enum LocationMode{
    /**
     * Автоматическое определение координат.
     */
    AUTO,
    /**
     * Ручное задание координат.
     */
    MANUAL,
}
