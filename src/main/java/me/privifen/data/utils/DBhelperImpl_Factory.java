/*
 * Supplies DBhelperImpl instances: get() pulls a Context from the held provider and builds a new
 * helper on every call, while create() wraps a given provider in this factory.
 */
package me.privifen.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBhelperImpl_Factory implements Factory<DBhelperImpl> {
	  private final Provider<Context> contextProvider;
	  
	  public DBhelperImpl_Factory(Provider<Context> contextProvider) {  
	    assert contextProvider != null;
	    this.contextProvider = contextProvider;
	  }
	  
	  @Override
	  public DBhelperImpl get() {  
	    return new DBhelperImpl(contextProvider.get());
	  }
	  
	  public static Factory<DBhelperImpl> create(Provider<Context> contextProvider) {  
	    return new DBhelperImpl_Factory(contextProvider);
	  }
	}
