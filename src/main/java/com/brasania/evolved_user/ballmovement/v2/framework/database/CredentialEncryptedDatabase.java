/*
 * Declares a Room database whose only members are six abstract accessors, one for each imported
 * DAO type, covering affirmation categories, affirmations, image items, video items, BelreNiaDAO
 * and CredentialEncryptedDatabaseDAO. As with AppDatabase and AppDatabase_Impl, Room supplies a
 * generated subclass that implements each accessor, and callers reach the tables only through a
 * built instance.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.database;

import androidx.room.RoomDatabase;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationCategoryDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.AffirmationDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.BelreNiaDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.CredentialEncryptedDatabaseDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.ImageItemDAO;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.dao.VideoItemDAO;

public abstract class CredentialEncryptedDatabase extends RoomDatabase {

    public abstract CredentialEncryptedDatabaseDAO credentialEncryptedDatabaseDAO();
    public abstract AffirmationCategoryDAO affirmationCategoryDAO();
    public abstract AffirmationDAO affirmationDAO();
    public abstract ImageItemDAO imageItemDAO();
    public abstract VideoItemDAO videoItemDAO();
    public abstract BelreNiaDAO belreNiaDAO();
}
