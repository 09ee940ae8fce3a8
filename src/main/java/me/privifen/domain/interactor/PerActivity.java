/*
 * Declares a javax.inject scope annotation, retained at runtime for reflection.
 */
package me.privifen.domain.interactor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}
