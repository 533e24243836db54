/*
 * Fills a MetaTypeRegistry at construction time. It first registers fixed types for currency,
 * cash-out limit, period, amount and debit card. It then builds the DEMO_OPERATION type property
 * by property through setters, covering plain, constrained, list-backed and array fields. The
 * cash-out limit type names Period and Amount before they are registered, so the order of the
 * register calls does not follow the references between types.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import ru.drasanor.mobilebanking.dynamic.meta.Constraint;
import ru.drasanor.mobilebanking.dynamic.meta.MetaProperty;
import ru.drasanor.mobilebanking.dynamic.meta.MetaType;
import ru.drasanor.mobilebanking.dynamic.meta.MetaTypeRegistry;
import ru.drasanor.mobilebanking.dynamic.meta.ValuesSource;
import ru.drasanor.mobilebanking.dynamic.meta.support.NotNullConstraint;
import ru.drasanor.mobilebanking.dynamic.meta.support.RangeCheckConstraint;
import ru.drasanor.mobilebanking.dynamic.meta.support.StringLengthConstraint;

public final class DynamicMetaModel extends MetaTypeRegistry {

    public DynamicMetaModel() {
        super();

        // Property types are full type names. The ru.drasanor ones refer to types registered here
        // under the same id, so renaming an id means updating every reference to it.
        register(
                new MetaType(
                        "ru.drasanor.Currency",
                        new MetaProperty[]{
                                new MetaProperty("id", "java.lang.String"),
                                new MetaProperty("localObjectId", "java.lang.String"),
                                new MetaProperty("systemId", "java.lang.String"),
                                new MetaProperty("Active", "java.lang.Boolean"),
                                new MetaProperty("Embossed", "java.lang.String"),
                                new MetaProperty("CodeISO", "java.lang.String"),
                                new MetaProperty("NameISO", "java.lang.String")
                        }
                )
        );

        // The cash-out limit fields are built as a List and copied into a correctly sized array,
        // which gives the same MetaProperty[] the other types pass inline.
        List cacheoutLimitFields = Arrays.asList(
                new MetaProperty[]{
                        new MetaProperty("Period", "ru.drasanor.Period"),
                        new MetaProperty("MaxAmount", "ru.drasanor.Amount")
                }
        );
        register(
                new MetaType(
                        "ru.drasanor.CacheoutLimit",
                        (MetaProperty[]) cacheoutLimitFields.toArray(new MetaProperty[cacheoutLimitFields.size()])
                )
        );

        // Period pairs a Double Value with a String Unit.
        register(
                new MetaType(
                        "ru.drasanor.Period",
                        new MetaProperty[]{
                                new MetaProperty("Value", "java.lang.Double"),
                                new MetaProperty("Unit", "java.lang.String")
                        }
                )
        );


        // Amount nests the Currency type registered above and holds a Double Sum.
        register(
                new MetaType(
                        "ru.drasanor.Amount",
                        new MetaProperty[]{
                                new MetaProperty("Currency", "ru.drasanor.Currency"),
                                new MetaProperty("Sum", "java.lang.Double")
                        }
                )
        );

        // Balance is declared Integer, while AmountSum, AllowedSum and AuthorizedSum are Double.
        // Limits is the only property here built with the three-argument constructor, passing
        // true.
        register(
                new MetaType(
                        "ru.drasanor.DebitCard",
                        new MetaProperty[]{
                                new MetaProperty("Number", "java.lang.String"),
                                new MetaProperty("BrandName", "java.lang.String"),
                                new MetaProperty("Embossed", "java.lang.String"),
                                new MetaProperty("IssueDate", "java.util.Date"),
                                new MetaProperty("ExpireDate", "java.util.Date"),
                                new MetaProperty("BaseCurrency", "ru.drasanor.Currency"),
                                new MetaProperty("Balance", "java.lang.Integer"),
                                new MetaProperty("BalanceDate", "java.util.Date"),
                                new MetaProperty("AmountSum", "java.lang.Double"),
                                new MetaProperty("AllowedSum", "java.lang.Double"),
                                new MetaProperty("AuthorizedSum", "java.lang.Double"),
                                new MetaProperty("Limits", "ru.drasanor.CacheoutLimit", true),
                                new MetaProperty("IsBaseCard", "java.lang.Boolean")
                        }
                )

        );

        /*
            Тестовый тип для различных видов полей.
         */
        MetaType testRecord = new MetaType();
        // This type is assembled with setters rather than the (id, properties) constructor, so its
        // properties are attached later at setProperties.
        testRecord.setId("DEMO_OPERATION");
        testRecord.clearBaseId(null);
        testRecord.setName("Это тестовая операция");
        testRecord.setDescription("Это описание тестовой операции");

        // FIELD_1 must be non-null and at least 5 characters long. The upper bound of
        // Integer.MAX_VALUE leaves its length effectively open.
        MetaProperty stringProperty = new MetaProperty();
        stringProperty.setName("FIELD_1");
        stringProperty.setType("java.lang.String");
        stringProperty.setDisplayName("Строковое поле #1");
        stringProperty.setDescription("Обязательное строковое поле #1");
        stringProperty.setArray(false);
        stringProperty.setConstraints(new Constraint[]{
                new NotNullConstraint(),
                new StringLengthConstraint(5, Integer.MAX_VALUE,
                        "Длина строки не менее 5 символов.")
        });

        // FIELD_2 has only the range check, with bounds passed as the strings "1" and "10", and no
        // not-null constraint.
        MetaProperty integerProperty = new MetaProperty();
        integerProperty.setName("FIELD_2");
        integerProperty.setType("java.lang.Integer");
        integerProperty.setDisplayName("Целое число #2");
        integerProperty.setDescription("Целое число #2");
        integerProperty.setArray(false);
        integerProperty.setConstraints(new Constraint[]{
                new RangeCheckConstraint("1", "10", "Введите число 1..10")
        });

        // FIELD_3 has no constraints and no values source.
        MetaProperty booleanProperty = new MetaProperty();
        booleanProperty.setName("FIELD_3");
        booleanProperty.setType("java.lang.Boolean");
        booleanProperty.setDisplayName("Булевое значение #3");
        booleanProperty.setDescription("Булевое значение #3");
        booleanProperty.setArray(false);

        // FIELD_4 is required, with a custom not-null message.
        MetaProperty staticCombo = new MetaProperty();
        staticCombo.setName("FIELD_4");
        staticCombo.setType("java.lang.String");
        staticCombo.setDisplayName("Цвет из справочника #4");
        staticCombo.setDescription("Цвет из справочника #4");
        staticCombo.setArray(false);
        staticCombo.setConstraints(new Constraint[]{
                new NotNullConstraint("Укажите цвет")
        });
        // The colour list holds String items keyed by id, with non-list values disallowed, which
        // is the opposite setting to FIELD_5.
        ValuesSource staticComboSource = new ValuesSource();
        staticComboSource.setAllowNonListValue(false);
        staticComboSource.setItemType("java.lang.String");
        staticComboSource.setKeyProperty("id");
        staticCombo.setValuesSource(staticComboSource);

        // FIELD_5 is a required Integer whose source allows values outside the list and sets no
        // key property.
        MetaProperty nonstaticCombo = new MetaProperty();
        nonstaticCombo.setName("FIELD_5");
        nonstaticCombo.setType("java.lang.Integer");
        nonstaticCombo.setDisplayName("Целое число из справочника");
        nonstaticCombo.setDescription("Целое число из справочника с произвольным выбором #5");
        nonstaticCombo.setArray(false);
        nonstaticCombo.setConstraints(new Constraint[]{
                new NotNullConstraint("Укажите число")
        });
        ValuesSource nonstaticComboSource = new ValuesSource();
        nonstaticComboSource.setAllowNonListValue(true);
        nonstaticComboSource.setItemType("java.lang.Integer");
        nonstaticCombo.setValuesSource(nonstaticComboSource);

        // FIELD_6's only constraint is not-null, with its own message.
        MetaProperty readonlyTextBox = new MetaProperty();
        readonlyTextBox.setName("FIELD_6");
        readonlyTextBox.setType("java.lang.String");
        readonlyTextBox.setDisplayName("Readonly строковое поле #6");
        readonlyTextBox.setDescription("Readonly строковое поле #6");
        readonlyTextBox.setArray(false);
        readonlyTextBox.setConstraints(new Constraint[]{
                new NotNullConstraint("Поле не заполнено")
        });

        // FIELD_9 is a plain String with no constraints or values source.
        MetaProperty labelProperty = new MetaProperty();
        labelProperty.setName("FIELD_9");
        labelProperty.setType("java.lang.String");
        labelProperty.setDisplayName("Текст Label #9");
        labelProperty.setDescription("Текст Label #9");
        labelProperty.setArray(false);


        // FIELD_11 is the only demo property with setArray(true). It draws String items keyed by
        // id, allows non-list values and has no constraints.
        MetaProperty staticCheckBoxGroup = new MetaProperty();
        staticCheckBoxGroup.setName("FIELD_11");
        staticCheckBoxGroup.setType("java.lang.String");
        staticCheckBoxGroup.setDisplayName("Укажите одно или несколько значений #11");
        staticCheckBoxGroup.setDescription("Укажите одно или несколько значений #11");
        staticCheckBoxGroup.setArray(true);
        ValuesSource staticCheckBoxGroupSource = new ValuesSource();
        staticCheckBoxGroupSource.setAllowNonListValue(true);
        staticCheckBoxGroupSource.setItemType("java.lang.String");
        staticCheckBoxGroupSource.setKeyProperty("id");
        staticCheckBoxGroup.setValuesSource(staticCheckBoxGroupSource);

        // FIELD_12 is typed String and required, but its values come from structured items
        // described next.
        MetaProperty currencyCombo = new MetaProperty();
        currencyCombo.setName("FIELD_12");
        currencyCombo.setType("java.lang.String");
        currencyCombo.setDisplayName("Укажите валюту #12");
        currencyCombo.setDescription("Укажите валюту #12");
        currencyCombo.setArray(false);
        currencyCombo.setConstraints(new Constraint[]{
                new NotNullConstraint("Поле с валютой не заполнено")
        });


        // The items are of the ru.drasanor.Currency type registered first in this constructor and
        // are keyed by its NameISO property. Only listed values are allowed.
        ValuesSource currencyComboValues = new ValuesSource();
        currencyComboValues.setAllowNonListValue(false);
        currencyComboValues.setItemType("ru.drasanor.Currency");
        currencyComboValues.setKeyProperty("NameISO");

        currencyCombo.setValuesSource(currencyComboValues);


        // Nine properties are attached. Their ids jump from FIELD_6 to FIELD_9 and FIELD_11, so
        // the numbers in the names are not a dense index.
        testRecord.setProperties(
                new MetaProperty[]{
                        stringProperty,
                        integerProperty,
                        booleanProperty,
                        staticCombo,
                        nonstaticCombo,
                        readonlyTextBox,
                        labelProperty,
                        staticCheckBoxGroup,
                        currencyCombo
                }
        );

        // The demo type is registered only after all its properties are set.
        register(testRecord);

    }
}
