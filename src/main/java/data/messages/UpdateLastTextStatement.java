package data.messages;

import r1.d0;
import r1.j0_2;

/**
 * The single ? is the new text. Every row whose index is 2147483647 gets it.
 */
public final class UpdateLastTextStatement extends j0_2 {
    public UpdateLastTextStatement(d0 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "\n        UPDATE messages SET\n        text = ?\n        WHERE `index` == 2147483647\n        ";
    }
}
