/*
 * Carries the dependencies for breathing programs: a credential DAO, a coroutine dispatcher and a
 * list of program names, each checked for null when the object is built. The class exposes only
 * constructors and constants. The second constructor lets callers omit the dispatcher or the names
 * by setting bits in a mask, and these fall back to Dispatchers.getIO() and the four built-in
 * program names.
 */
package prompt;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.CredentialEncryptedDatabaseDAO;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BreathingProgramRepository {

    public static final class Companion {
        private Companion(
        ) {

        }

        public Companion(
                DefaultConstructorMarker defaultConstructorMarker
        ) {
            this();
        }

    }

    private static final List
            DEFAULT_PROGRAM_NAMES;
    public static final BreathingProgramRepository.Companion Companion =
            new BreathingProgramRepository.Companion((DefaultConstructorMarker) null);
    public static final int DEFAULT_PAGE_SIZE = 8;
    private final CredentialEncryptedDatabaseDAO credentialDao;
    private final CoroutineDispatcher
            ioDispatcher;
    private final List programNames;

    static {
        // These are the built-in program names that the mask constructor uses when bit 4 is set;
        // the accented letters are written as unicode escapes, and listOf returns a read-only
        // list.
        DEFAULT_PROGRAM_NAMES = CollectionsKt.listOf(new String[] {
                "Coh\u00e9rence",
                "Pranique",
                "4-7-8",
                "Personnalis\u00e9"
        });
    }

    public BreathingProgramRepository(
            CredentialEncryptedDatabaseDAO credentialEncryptedDatabaseDAO,
            CoroutineDispatcher ioDispatcher,
            List programNames
    ) {
        super();
        Intrinsics.checkNotNullParameter(
                (Object) credentialEncryptedDatabaseDAO,
                "credentialEncryptedDatabaseDAO"
        );
        Intrinsics.checkNotNullParameter(
                (Object) ioDispatcher,
                "ioDispatcher"
        );
        Intrinsics.checkNotNullParameter(
                (Object) programNames,
                "programNames"
        );
        credentialDao = credentialEncryptedDatabaseDAO;
        this.ioDispatcher = ioDispatcher;
        this.programNames = programNames;
    }

    /**
     * Bit 2 of mask replaces ioDispatcher and bit 4 replaces programNames, while no bit is tested
     * for the DAO, so it is always used as passed. Example: mask 6 with null for both gives
     * Dispatchers.getIO() and DEFAULT_PROGRAM_NAMES; mask 0 keeps all three arguments, and the
     * non-null checks then apply to them.
     */
    public BreathingProgramRepository(
            CredentialEncryptedDatabaseDAO credentialEncryptedDatabaseDAO,
            CoroutineDispatcher ioDispatcher,
            List programNames,
            int mask,
            DefaultConstructorMarker marker
    ) {
        this(
                credentialEncryptedDatabaseDAO,
                (mask & 2) != 0 ? Dispatchers.getIO() : ioDispatcher,
                (mask & 4) != 0 ? DEFAULT_PROGRAM_NAMES : programNames
        );
    }

}
