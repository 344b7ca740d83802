/*
 * A Flogger parameter that formats its argument by hashCode in hexadecimal. accept passes the hash
 * to the visitor with FormatChar.HEX and this parameter's options, and getFormat reports the
 * matching %h specifier.
 */
package unnamed;

import com.google.common.flogger.backend.FormatChar;
import com.google.common.flogger.backend.FormatOptions;
import com.google.common.flogger.parameter.Parameter;
import com.google.common.flogger.parameter.ParameterVisitor;

public final class HexHashWriter extends Parameter {

    public HexHashWriter(FormatOptions context, int flags) {
        super(context, flags);
    }

    @Override
    protected final void accept(ParameterVisitor spec, Object object) {
        int hashCode = object.hashCode();
        spec.visit(hashCode, FormatChar.HEX, getFormatOptions());
    }

    @Override
    public final String getFormat() {
        return "%h";
    }
}
