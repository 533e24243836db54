/*
 * Profile data of a user: identity, unc, names in native and Latin spelling, work and mobile
 * phones, email, alias, birthday, sex and a teleInfo flag. Getters cover the unc, native names,
 * phones, email, alias and teleInfo, and alias is the only field with a setter.
 */
package ru.drasanor.mobilebanking.protocol;

import com.welrotec.mobile.core.reflect.ReflectMe;

import java.util.Date;

public class UserInfo implements ReflectMe {
    /**
     * Идетнификатор объекта
     */
    private ObjectIdentity identity;

    /**
     * Мнемоника пользователя
     */
    private String unc;

    /**
     * Имя
     */
    private String firstName;

    /**
     * Фамилия
     */
    private String lastName;

    /**
     * Отчество
     */
    private String patronymic;

    /**
     * Телефон рабочий
     */
    private String phoneWork;

    /**
     * Телефон мобильный
     */
    private String phoneMobile;

    /**
     * Адрес электронной почты
     */
    private String email;

    /**
     * Псевдоним
     */
    private String alias;

    /**
     * Признак получения телеинформатора
     */
    private boolean teleInfo;
    
    /**
     * Фамилия на eng
     */
    private String lastNameLatin;
    
    /**
     * Имя на eng
     */
    private String firstNameLatin;

	/**
	 * Дата рождения
	 */
	private Date birthday;
	
	/**
	 * Пол
	 */
	private String sex;
	
    public final String getUnc() {
        return this.unc;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPatronymic() {
        return this.patronymic;
    }

    public final String getPhoneWork() {
        return this.phoneWork;
    }

    public final String getPhoneMobile() {
        return this.phoneMobile;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getAlias() {
        return this.alias;
    }

    /**
     * Changes only this object's field; nothing here sends the new alias anywhere.
     */
    public final void setAlias(final String alias) {
        this.alias = alias;
    }

    /**
     * Primitive boolean, so an absent value reads as false.
     */
    public final boolean isTeleInfo() {
        return this.teleInfo;
    }

}
