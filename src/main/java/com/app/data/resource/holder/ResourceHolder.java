/*
 * Mutable holder pairing a parsed Bean with a long timestamp; both start empty (null content, zero
 * timestamp) and are set independently.
 */
package com.app.data.resource.holder;

import com.config.beans.Bean;

/**资源数据保持器
 * */
public final class ResourceHolder
{
	private Bean content = null;
	private long timestamp = 0L;
	
	public final Bean getContent()
	{
		return content;
	}
	public final void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}
	public final void setContent(Bean content)
	{
		this.content = content;
	}
	public final long getTimestamp()
	{
		return timestamp;
	}
}
