/*
 * JaCoCo source-file coverage node that adds a package name. The first constructor argument
 * becomes the node's name under the SOURCEFILE element type, and the counters come from
 * SourceNodeImpl.
 */
package evlenia;

import org.jacoco.core.analysis.ICoverageNode;
import org.jacoco.core.analysis.ISourceFileCoverage;
import org.jacoco.core.internal.analysis.SourceNodeImpl;

public class PackageSourceInfo extends SourceNodeImpl implements ISourceFileCoverage {

    public final String packageName;

    public PackageSourceInfo(String hostName, String packageName) {
        super(ICoverageNode.ElementType.SOURCEFILE, hostName);
        this.packageName = packageName;

    }

    @Override
    public String getPackageName() {
        return packageName;
    }

}
