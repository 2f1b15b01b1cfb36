/*
 * Groups four data collaborators, a DAO, image and video list loaders and a background-audio
 * repository, into one object whose references are set once in the constructor and cannot be
 * reassigned afterwards.
 */
package breathing;

import background.images.ImageListLoader;
import app.data2.AppDao;
import app.launch.VideoListLoader;

import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.BackgroundAudioRepository;

public final class HomeDependencies {
    private final AppDao roomDatabaseRepository;
    private final ImageListLoader imageItemsUseCase;
    private final VideoListLoader getVideoUIModelsUseCase;
    private final BackgroundAudioRepository backgroundAudioChoiceRepository;
    /**
     * No argument is checked, so null references are stored as given.
     */
    public HomeDependencies(AppDao roomDatabaseRepository, ImageListLoader imageItemsUseCase, VideoListLoader getVideoUIModelsUseCase, BackgroundAudioRepository backgroundAudioChoiceRepository) {
        super();
        this.roomDatabaseRepository = roomDatabaseRepository;
        this.imageItemsUseCase = imageItemsUseCase;
        this.getVideoUIModelsUseCase = getVideoUIModelsUseCase;
        this.backgroundAudioChoiceRepository = backgroundAudioChoiceRepository;
    }
}
