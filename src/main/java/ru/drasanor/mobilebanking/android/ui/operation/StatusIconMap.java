/*
 * Fixed table from order status text to the icon shown for it: three statuses map to the progress
 * icon, seven to the fail icon and one to the green checkmark.
 */
package ru.drasanor.mobilebanking.android.ui.operation;

import java.util.HashMap;

import ru.drasanor.mobilebanking.android.R;

final class StatusIconMap extends HashMap {
    StatusIconMap() {
        super();
        // Keys must match the status strings exactly, including abbreviations and spacing; any
        // other text has no entry.
        this.put("Активно", Integer.valueOf(R.drawable.progress));
        this.put("Аннулировано", Integer.valueOf(R.drawable.fail));
        this.put("Блокировано", Integer.valueOf(R.drawable.fail));
        this.put("В авт. отказано", Integer.valueOf(R.drawable.fail));
        this.put("На вал. контроле", Integer.valueOf(R.drawable.progress));
        this.put("Нехватка ср-в", Integer.valueOf(R.drawable.fail));
        this.put("Обработано", Integer.valueOf(R.drawable.green_checkmark));
        this.put("Отказ вал.контроля", Integer.valueOf(R.drawable.fail));
        this.put("Отложено", Integer.valueOf(R.drawable.progress));
        this.put("Ошибка", Integer.valueOf(R.drawable.fail));
        this.put("Прев.лимит", Integer.valueOf(R.drawable.fail));
    }
}
