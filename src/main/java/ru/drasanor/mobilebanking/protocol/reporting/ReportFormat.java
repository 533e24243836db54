/*
 * Statement report formats built on TypesafeEnum: PDF and CSV are constants identified by their
 * string id, and fromId maps an id back to its constant.
 */
package ru.drasanor.mobilebanking.protocol.reporting;

import ru.drasanor.mobilebanking.protocol.common.TypesafeEnum;

public class ReportFormat extends TypesafeEnum {
    private String id;

    /**
     * The public no-arg constructor leaves id null, and fromId never returns such an instance.
     */
    public ReportFormat() {
    }

    private ReportFormat(final String id) {
        this.id = id;
    }

    @Override
    public final String getId() {
        return id;
    }

    public static final ReportFormat PDF = new ReportFormat("PDF");
    public static final ReportFormat CSV = new ReportFormat("CSV");

    /**
     * Must stay below PDF and CSV because static fields initialise in textual order. Placed
     * earlier, it would hold nulls, and fromId would throw.
     */
    private static final TypesafeEnum[] VALUES =
            new TypesafeEnum[]{CSV, PDF};

    /**
     * Linear, case-sensitive match on id. For example, "PDF" yields PDF, while "pdf" or null
     * yields null, since getId().equals(null) is false.
     */
    public static ReportFormat fromId(String id) {
        for (TypesafeEnum value : VALUES) {
            if (value.getId().equals(id)) {
                return (ReportFormat) value;
            }
        }
        return null;
    }
}
