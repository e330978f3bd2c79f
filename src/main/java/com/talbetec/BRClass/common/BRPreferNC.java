/*
 * Wraps one SharedPreferences file, opened in MODE_PRIVATE, with a single editor created in the
 * constructor. Setters only stage values in that editor, and getters read the stored file. A
 * staged value becomes readable only after commit.
 */
package com.talbetec.BRClass.common;

import android.content.Context;
import android.content.SharedPreferences;

public class BRPreferNC
{
	private SharedPreferences preference;	
	private SharedPreferences.Editor editor;
		
	public BRPreferNC(Context c, String prefName)
	{
		preference  = c.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		editor 		= preference.edit();
	}
		
	public void  setInt(String id, int data)
	{
		editor.putInt(id, data);
	}	
	
	public int getInt(String id, int defVal)
	{
		return preference.getInt(id, defVal);
	}
	
	/**
	 * Returns -1 when the key is absent.
	 */
	public int getInt(String id)
	{
		return preference.getInt(id, -1);
	}
	
	public void setLong(String id, long data)
	{
		editor.putLong(id, data);
	}
	
	public long getLong(String id, long defVal)
	{
		return preference.getLong(id, defVal);
	}
	
	public long getLong(String id)
	{
		return preference.getLong(id, -1);
	}
	
	public void setString(String id, String data)
	{
		editor.putString(id, data);
	}
	
	/**
	 * Returns an empty string when the key is absent.
	 */
	public String getString(String id)
	{
		return preference.getString(id, "");
	}
	
	public String getString(String id, String defVal)
	{
		return preference.getString(id, defVal);
	}
	
	public void setBoolean(String id, boolean data)
	{
		editor.putBoolean(id, data);
	}
	
	/**
	 * Returns false when the key is absent.
	 */
	public boolean getBoolean(String id)
	{
		return preference.getBoolean(id, false);
	}
	
	public boolean getBoolean(String id, boolean defVal)
	{
		return preference.getBoolean(id, defVal);
	}
	
	/**
	 * Writes every staged value synchronously on the calling thread, and the boolean result is
	 * ignored.
	 */
	public void commit()
	{
		editor.commit();
	}
}
