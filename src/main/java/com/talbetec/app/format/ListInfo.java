package com.talbetec.app.format;

// One row of the backup-file list: the file's path and whether it is picked.
public class ListInfo
{
	public String text;
	public boolean select;

	public ListInfo(String text)
	{
		this.text = text;
	}
}
