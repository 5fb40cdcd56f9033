/*
 * A position in source text, compared and hashed on lineNo, rowNo, columnNo and rowSource; its
 * copy constructor gives the copy its own rowSource list.
 */
package util.source;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SourceLocation implements Serializable {
	public int lineNo;
	public int rowNo;
	public int columnNo;
	/**
	 * Optional; equals treats null and non-null as different and otherwise uses list equality.
	 */
	public List<Object> rowSource;

	/**
	 * The pos argument is stored as rowNo, and rowSource starts as null.
	 */
	public SourceLocation(int lineno, int pos, int columno) {
		this.lineNo = lineno;
		this.rowNo = pos;
		this.columnNo = columno;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		Class<?> otherClass = obj.getClass();
		Class<?> tClass = SourceLocation.class;
		// An exact class check; since the class is final, this acts the same as instanceof.
		if (tClass != otherClass) {
			return false;
		}

		SourceLocation other = (SourceLocation) obj;
		if (this.columnNo != other.columnNo) {
			return false;
		}
		if (this.rowNo != other.rowNo) {
			return false;
		}
		if (this.lineNo != other.lineNo) {
			return false;
		}
		if (this.rowSource == null) {
			if (other.rowSource != null) {
				return false;
			}
		} else if (!this.rowSource.equals(other.rowSource)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + this.columnNo;
		result = prime * result + this.rowNo;
		result = prime * result + this.lineNo;
		// Uses the same fields as equals, so equal locations hash alike, and a null rowSource
		// counts as 0.
		return prime * result + ((this.rowSource == null) ? 0 : this.rowSource.hashCode());
	}

	@Override
	public String toString() {
		return String.format("{lineNo=%d, rowNo=%d, columnNo=%d, rowSource=%s}", lineNo, rowNo, columnNo, rowSource);
	}

	public SourceLocation(SourceLocation m) {
		this(m.lineNo, m.rowNo, m.columnNo);
		if (m.rowSource != null) {
			// The new ArrayList shares the element references, so adding to or removing from one
			// list leaves the other as it was.
			this.rowSource = new ArrayList<Object>(m.rowSource);
		}
	}
}
