package com.talbetec.app.view;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.talbetec.BRClass.common.App;

import java.util.Locale;

/**
 * Tells on a background thread whether the device is in Korea, from the SIM country, then the
 * network country, then the Locale. Exactly one callback fires; onError when none is known.
 */
public class CountryChecker
{
	public interface CountryCallback
	{
		void onResult(boolean isKorea);
		void onError(Exception e);
	}

	public static void checkIfKorea(final CountryCallback cb)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				String country;
				try
				{
					country = getCountry();
				}
				catch (Exception e)
				{
					cb.onError(e);
					return;
				}
				cb.onResult("KR".equalsIgnoreCase(country));
			}
		}).start();
	}

	private static String getCountry() throws Exception
	{
		TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		String country = (tm == null) ? "" : tm.getSimCountryIso();
		if ((country == null || country.isEmpty()) && tm != null)
			country = tm.getNetworkCountryIso();
		if (country == null || country.isEmpty())
			country = Locale.getDefault().getCountry();
		if (country == null || country.isEmpty())
			throw new Exception("Country unknown");
		return country;
	}
}
