/*
 * Turns a list of BelreNiaDto into BelreNia models, one per element and in the same order, by
 * handing each element to BelreNiaDtoMappersKt.toBelreNia.
 */
package app.mapper;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.collections.CollectionsKt;

import app.ralrevo.BelreNiaDto;

import java.util.ArrayList;
import java.util.List;

public final class BelreNiaDtoListMapper {
    public final List<BelreNia> toBreathWorks(List dtos) {

        Iterable dtoIterable = dtos;
        ArrayList mappedBreathWorks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dtoIterable, 10));
        for (Object item : dtoIterable) {
            // Every element must be a BelreNiaDto, because the raw List is cast element by
            // element.
            BelreNiaDto dto = (BelreNiaDto) item;
            BelreNia belreNia;
            try {
                belreNia = BelreNiaDtoMappersKt.toBelreNia(dto);
            } catch (IllegalStateException cause) {
                // The failure is rethrown with the record id in front, so an element with id a1
                // and no name fails with "Erreur parsing BelreNiaDto[id=a1]: BelreNiaDto.name is
                // null". One bad element stops the whole list.
                throw new IllegalStateException("Erreur parsing BelreNiaDto[id=" + dto.getId() + "]: " + cause.getMessage(), cause);
            }
            mappedBreathWorks.add(belreNia);
        }
        return mappedBreathWorks;
    }
}
