package com.talbetec.BRClass.control;

/**
 * Items of a WheelView: the numbers from..to, every step-th one, as text. Item 0 is from.
 */
public class NumericWheelAdapter
{
	private int		m_nFrom;
	private int		m_nTo;
	private int		m_nStep;
	private String	m_strFormat;

	public NumericWheelAdapter(int from, int to)
	{
		this(from, to, null, 1);
	}

	/**
	 * format is a String.format pattern such as "%02d".
	 */
	public NumericWheelAdapter(int from, int to, String format)
	{
		this(from, to, format, 1);
	}

	/**
	 * TableSetView passes (0, 55, "%02d", 5) for a minute wheel whose index it multiplies by 5.
	 */
	public NumericWheelAdapter(int from, int to, String format, int step)
	{
		m_nFrom = from;
		m_nTo = to;
		m_strFormat = format;
		m_nStep = step;
	}

	public int getItemsCount()
	{
		return (m_nTo - m_nFrom) / m_nStep + 1;
	}

	public String getItem(int index)
	{
		int value = m_nFrom + index * m_nStep;
		if (m_strFormat != null)
			return String.format(m_strFormat, value);
		return Integer.toString(value);
	}
}
