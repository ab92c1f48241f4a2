/*
 * Holds version details returned with a result code: a version id, a version string, an update
 * flag and a last-modified time, with toString for debugging.
 */
package com.cynofen.wetogether.data.model;

import com.cynofen.wetogether.common.StringUtil;

public class VersionInfo extends BaseResult {

	/**
	 * versionId starts as "0" and version as "", so isVersionSet stays false until setVersion
	 * stores text.
	 */
	public String versionId = "0";
	public String version = "";
	public int updateFlag = 0;
	/**
	 * Defaults to the creation time in milliseconds, so an object that is never given a time
	 * reports when it was made.
	 */
	public long lastModified = System.currentTimeMillis();

	public void setUpdateFlag(int updateFlag) {
		this.updateFlag = updateFlag;
	}
	
	public void setLastModified(long lastModified){
		this.lastModified = lastModified;
	}
	
	public void setVersionId(String versionId){
		this.versionId = versionId;
	}
	
	/**
	 * True when version is neither null nor empty.
	 */
	public boolean isVersionSet(){
		return !StringUtil.isEmpty(version);
	}

	// Accessor Methods
	public String getVersionId() {
		return versionId;
	}

	public void setVersion(String version){
		this.version = version;
	}
	
	public String getVersion() {
		return this.version;
	}

	public int getUpdateFlag() {
		return updateFlag;
	}
	
	public long getLastModified() {
		return lastModified;
	}

	@Override
	public String toString() {

		// Produces text of the form "version:... vid:... update:... lastmodify:..." from the raw
		// field values.
		StringBuilder debugInfo = new StringBuilder();
		
		debugInfo.append("version:");
		debugInfo.append(version);
		debugInfo.append(" vid:");
		debugInfo.append(versionId);
		debugInfo.append(" update:");
		debugInfo.append(updateFlag);
		debugInfo.append(" lastmodify:");
		debugInfo.append(lastModified);

		return debugInfo.toString();
	}
}
